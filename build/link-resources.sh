#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path, links the app's resources
# with theirs through Debian's aapt (v1) and writes Robolectric's test config.
# Run by Maven at generate-sources; $1 is the framework-res.apk to link against.
set -euo pipefail
framework=$1
target=target
aars=$target/aar
gen=$target/generated-sources/r
mkdir -p "$aars" "$gen" "$target/classes" "$target/test-config/com/android/tools"

res_args=(-S src/main/res)
packages=(res app.resids)
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$(cd - >/dev/null; readlink -f "$aar")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$(readlink -f "$OLDPWD/$jar")")
    done
    rm -rf "$target/classes/META-INF"
    if [ -d "$dir/res" ]; then
      # aapt v1 does not read some aapt2-only syntax: rewrite the copies
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
        -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" "${assets[@]}" -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/app.apk"

cat > "$target/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(readlink -f src/main/AndroidManifest.xml)
android_resource_apk=$(readlink -f "$target/app.apk")
android_custom_package=com.seltavik.ld.dict
PROPS
