#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path and has no AAR unpacker:
# this unpacks every AAR that the build lists, puts its classes.jar and libs/*.jar into
# target/classes (test-only AARs into target/test-classes), then builds R and the resource
# package with aapt, and writes the file through which Robolectric finds them.
set -euo pipefail
base=$1
framework_res=$2
target=$base/target
work=$target/aar
gen=$target/generated-sources/r
mkdir -p "$work" "$gen" "$target/assets" "$target/classes" "$target/test-classes/com/android/tools"

main_aars=$(tr ':' '\n' < "$target/aar-main.txt")
all_aars=$(tr ':' '\n' < "$target/aar-test.txt")

res_args=()
packages=()
ids=$work/ids/values
mkdir -p "$ids"
for aar in $all_aars; do
  [ -f "$aar" ] || continue
  dir=$work/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  classes=$target/test-classes
  if grep -qxF "$aar" <<< "$main_aars"; then
    classes=$target/classes
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ "$classes" = "$target/classes" ] || continue
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither the <id name=".."/> shorthand nor a format on android: attrs.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:)#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
    packages+=("$package")
  fi
done

# Layouts of the AARs refer to ids that later layouts declare: declare all of them first.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$work"/*/res/layout* 2>/dev/null | sort -u \
    | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$ids/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework_res" \
  -S "$base/src/main/res" "${res_args[@]}" -S "$work/ids" \
  -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.app.raine.tangping
PROPS
