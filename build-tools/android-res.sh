#!/bin/bash
# Resource step of the Maven build (generate-sources): unpacks the AARs onto the class paths,
# runs Debian's aapt once over the app's and the libraries' res to make every R.java and the
# resources apk, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/generated-res/values

unpack() { # dir-of-aars classes-dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        local dir="${aar%.aar}"
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
            done
        fi
    done
}
# test-scope copies of the main AARs are not wanted twice
for aar in $T/aars/test/*.aar; do
    if [ -e "$T/aars/main/$(basename "$aar")" ]; then rm -f "$aar"; fi
done
unpack $T/aars/main $T/classes
unpack $T/aars/test $T/test-classes

RES_ARGS=() ; PACKAGES=bramerex.ru.fitnesskit ; AAR_RES=()
for dir in $T/aars/main/*/; do
    dir=${dir%/}
    if [ -d "$dir/res" ]; then AAR_RES+=("$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        PACKAGES="$PACKAGES:$pkg"
    fi
done
python3 build-tools/aapt1-compat.py $T/generated-res/values/aapt1_ids.xml src/main/res "${AAR_RES[@]}"
for r in "${AAR_RES[@]}"; do RES_ARGS+=(-S "$r"); done

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -S src/main/res -S $T/generated-res "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I $FRAMEWORK \
    -J $T/generated-sources/r \
    --extra-packages "$PACKAGES" \
    --output-text-symbols $T \
    -F $T/resources.ap_

B=$(pwd)
mkdir -p $T/test-classes/com/android/tools
{
    echo "android_merged_manifest=$B/src/main/AndroidManifest.xml"
    echo "android_merged_resources=$B/src/main/res"
    echo "android_resource_apk=$(cd $T && pwd)/resources.ap_"
    echo "android_custom_package=ru.zaltabex.oneonone"
    [ -d src/main/assets ] && echo "android_merged_assets=$B/src/main/assets"
    true
} > $T/test-classes/com/android/tools/test_config.properties
