#!/bin/bash
# Build step run by Maven (generate-sources): unpacks each aar that maven-dependency-plugin copied
# to target/aar-files (repository layout, so one folder per groupId and artifact), puts its classes
# into target/classes, then runs aapt once to make R for the app and for every aar package, and
# the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r
res=(); pkgs=()
for aar in $(find $t/aar-files -name '*.aar' | sort); do
    d=$t/aars/${aar#$t/aar-files/}
    d=${d%.aar}
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$aar" -d "$d"; }
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    -F $t/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The app keeps its own Manifest.java (its custom permission); aapt's copy of it would clash.
rm -f $t/generated-sources/r/renren/frame/com/yjt/Manifest.java
