#!/bin/bash
# Puts the AARs' classes on the class path and makes R and the resource apk with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-res $T/generated-sources/r && mkdir -p $T/classes $T/aar-res $T/generated-sources/r
S=(-S src/main/res); P=()
for a in $T/aar/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-res/$n; mkdir -p $d
  unzip -qo "$a" 'classes.jar' 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -x 'META-INF/*' -d $T/classes
  [ -d $d/res ] && S+=(-S $d/res)
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ -d $d/res ] && [ -n "$p" ] && P+=("$p")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -A src/main/assets \
  --custom-package com.lantenix --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
# the first commit holds com/lantenix/Manifest.java: aapt's copy is not compiled
rm -f $T/generated-sources/r/com/lantenix/Manifest.java
