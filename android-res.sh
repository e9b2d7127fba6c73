#!/bin/bash
# Unpacks the AAR dependencies onto the class path and links all resources with Debian's aapt:
# R for com.zhufeng.reader (plus the AAR packages and the project packages that use a bare R),
# target/resources.ap_ and the test_config.properties that Robolectric reads.
set -e
T=target; A=$T/aar; X=$T/aar-x
rm -rf $X $T/generated-sources/r; mkdir -p $X $T/classes $T/generated-sources/r
RES=(); PKGS=()
for f in $A/*.aar; do
  n=$(basename $f .aar); mkdir -p $X/$n; (cd $X/$n && jar xf ../../../$f)
  [ -f $X/$n/classes.jar ] && (cd $T/classes && jar xf ../../$X/$n/classes.jar)
  [ -d $X/$n/res ] && RES+=(-S $X/$n/res) && find $X/$n/res -name "*.xml" -path "*values*" -exec sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' {} +
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $X/$n/AndroidManifest.xml | head -1); [ -n "$p" ] && PKGS+=($p)
done
mkdir -p $T/test-classes
for f in $A-test/*.aar; do
  [ -f $A/$(basename $f) ] && continue
  n=$(basename $f .aar); mkdir -p $X/t-$n; (cd $X/t-$n && jar xf ../../../$f classes.jar)
  [ -f $X/t-$n/classes.jar ] && (cd $T/test-classes && jar xf ../../$X/t-$n/classes.jar)
done
extra=$(IFS=:; echo "${PKGS[*]}"):unnamed:defPackage:com.dorvavik.reader.app:com.dorvavik.reader.base.widget
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources.ap_
mkdir -p $T/classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
