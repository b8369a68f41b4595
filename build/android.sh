#!/usr/bin/env bash
# Prepares the Android parts Maven can't handle by itself: unpacks the AARs that
# maven-dependency-plugin copied into target/aars (classes onto the class path, resources
# for aapt), links src/main/res with theirs through Debian's aapt into R sources and a
# resource package, and tells Robolectric where that package and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
res_args=() packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  out=$T/classes
  [[ $name == monitor-* ]] && out=$T/test-classes
  if [[ ! -d $dir ]]; then
    unzip -qo "$aar" -d "$dir"
    [[ -f $dir/classes.jar ]] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do [[ -f $jar ]] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'; done
    # Debian's aapt does not know <id name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    # Nor forward "@id/" references, nor constraintlayout 2's barrierMargin (material 1.3.0's layouts).
    find "$dir/res" -name '*.xml' ! -path '*values*' -exec sed -i -E 's/"@id\//"@+id\//g; /app:barrierMargin=/d' {} + 2>/dev/null || true
  fi
  if [[ -d $dir/res && $name != monitor-* ]]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}"):com.star.v10
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [[ -d src/main/assets ]] && echo "-A src/main/assets" ) -I $FRAMEWORK --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lanvaro.v12
PROPS
