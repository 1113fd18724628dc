/*
 * Pairs each widget button id with the action key its tap sends, matched by index.
 */
@file:JvmName("BrivilorWidgetKt")

package uk.co.brivilor.Brivilor.Objects.Extensions

import uk.co.brivilor.Brivilor.R

val actionKeys = arrayOf("Home", "NewForYou", "BrivilorCares", "Search")
val identifiers = arrayOf(R.id.HomeButton, R.id.NewButton, R.id.ContactButton, R.id.SearchButton)
