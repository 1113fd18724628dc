/*
 * Extension returning the app's launcher label, without WebHelpers' " APP" suffix.
 */
package uk.co.brivilor.brivilor.androidbase.brivilorApiPurchasePackage.webAPI.extensions

import android.content.Context

fun Context.getAppName() = applicationInfo.loadLabel(packageManager).toString()
