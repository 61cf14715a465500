#!/bin/bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars (classes into
# target/classes) and target/test-aars (test-only ones into target/test-classes), then runs
# Debian's aapt over the app's and the AARs' resources: the R classes and target/resources.ap_.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=()
for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
for f in $T/test-aars/*.aar; do
    if [ -e "$T/aars/$(basename "$f")" ]; then continue; fi
    unzip -p "$f" classes.jar > $T/aar/test-classes.jar
    unzip -q -o $T/aar/test-classes.jar -d $T/test-classes
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
