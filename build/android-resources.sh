#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied into target/aar,
# puts their classes on the class paths, links the app's resources with theirs through Debian's
# aapt into target/resources.apk and R classes, and writes Robolectric's test configuration.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
gen=$t/generated-sources/r
rm -rf "$t/aar/unpacked" "$gen"
mkdir -p "$gen" "$t/classes" "$t/test-classes/com/android/tools"

res=()
packages=()
for kind in main test; do
  [ "$kind" = main ] && classes=$t/classes || classes=$t/test-classes
  for aar in "$t/aar/$kind"/*.aar; do
    [ -f "$aar" ] || continue
    dir=$t/aar/unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    [ "$kind" = main ] && [ -d "$dir/res" ] || continue
    # aapt v1 reads neither <id name="x"/> in values nor format= on an android: attr in a styleable.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
    res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
    fi
  done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -J "$gen" --extra-packages "$extra" -F "$t/resources.apk"
# The committed R classes of these two packages keep their place.
rm -f "$gen/com/dravano/traveltogether/R.java" "$gen/androidx/fragment/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.dravano.traveltogether
PROPS
