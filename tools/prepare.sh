#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aar
# onto the class path, then runs aapt once for R.java and the resources apk that Robolectric loads.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
packages=com.od:com.kc.openset
for kind in main test; do
  out="$T/classes"; [ "$kind" = test ] && out="$T/test-classes"
  for aar in "$T"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar-x/$kind/$(basename "$aar" .aar)"
    if [ ! -e "$dir/.done" ]; then
      mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && { unzip -qo "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
      done
      touch "$dir/.done"
    fi
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
      res_args+=(-S "$dir/res")
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      packages="$packages:$pkg"
    fi
  done
done

r=$(mktemp -d "$T/r-XXXX")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" --extra-packages "$packages" -J "$r" -F "$r/resources.ap_"
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources"
mv "$r/resources.ap_" "$T/resources.ap_"
mv "$r" "$T/generated-sources/r"
{ echo "android_resource_apk=$(pwd)/$T/resources.ap_"; echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml"; } > "$T/test-classes/com/android/tools/test_config.properties"
