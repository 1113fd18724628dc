#!/usr/bin/env bash
# Unpacks the app's Android libraries (AARs) into the class folders and runs Debian's aapt to make
# R.java and the resource package (target/resources.ap_). Run by Maven at generate-sources.
set -euo pipefail
target="$1"
base="$(cd "$target/.." && pwd)"
work="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # $1 aar file, $2 folder whose classes get merged
    local dir="$work/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then # aapt 10 cannot read some newer resource forms
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
}

stamp="$target/aar.stamp"
if [ ! -f "$stamp" ] || [ -n "$(find "$target/aars" "$target/aars-test" -newer "$stamp" -name '*.aar' 2>/dev/null)" ]; then
    mkdir -p "$target/classes" "$target/test-classes"
    for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
    for aar in "$target"/aars-test/*.aar; do
        [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
    done
    touch "$stamp"
fi

resdirs=() packages=()
for dir in "$work"/material-* "$work"/*; do
    [ -d "$dir/res" ] && [ -f "$target/aars/$(basename "$dir").aar" ] || continue
    [[ " ${resdirs[*]} " == *" -S $dir/res "* ]] && continue
    resdirs+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$target/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" $( [ -d "$base/src/main/res" ] && echo -S "$base/src/main/res") "${resdirs[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
