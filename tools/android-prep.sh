#!/usr/bin/env bash
# Build step run by Maven at generate-sources (what the Android Gradle plugin would do):
# copies the sources less the files README.md lists as left out, puts each AAR's classes on the
# class path, makes R and the resource APK with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
pkg="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
t="${2:-$base/target}"
cd "$base"

# 1. Sources: src/main/java less the list between the markers in README.md
rm -rf "$t/src-main" && mkdir -p "$t/src-main" && cp -r src/main/java/. "$t/src-main/"
sed -n '/<!-- build-excluded:start -->/,/<!-- build-excluded:end -->/p' README.md \
  | grep -o '^- `[^`]*`' | sed 's/^- `//; s/`$//' | while read -r p; do rm -rf "$t/src-main/${p#src/main/java/}"; done

# 2. AARs: classes into target/classes, res kept for aapt
list="$(ls "$t"/aar-files)"
if [ "$list" != "$(cat "$t/aar/.list" 2>/dev/null)" ] || [ ! -d "$t/classes/androidx" ]; then
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes"
for f in "$t"/aar-files/*.aar; do
  n="$(basename "$f" .aar)"
  unzip -qo "$f" -d "$t/aar/$n"
  [ -f "$t/aar/$n/classes.jar" ] && unzip -qo "$t/aar/$n/classes.jar" -d "$t/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || true
  for j in "$t/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes" || true; done
done
rm -f "$t/classes/module-info.class"

# 3. Newer resource syntax that aapt 1 (API 29 framework) rejects
rm -rf "$t"/aar/*/res/*-v3[0-9]*
find "$t/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
  -e '/<attr name="android:lStar"\s*\/>/d' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
find "$t/aar" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
echo "$list" > "$t/aar/.list"
fi

# 4. aapt: R for the app and every library package, and the resource APK
args=() pkgs=()
for d in "$t"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p="$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | sed 's/package="//; s/"//')" || true
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done
pkgs+=(androidx.databinding.library androidx.databinding.library.baseAdapters)
extra="$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --custom-package "$pkg" --extra-packages "$extra" -F "$t/resources.ap_"

# 5. androidx.core reads ColorStateListItem_android_lStar, dropped with the API 31 attribute
for r in $(grep -rl 'ColorStateListItem_lStar' "$t/generated-sources/r"); do
  i="$(grep -o 'ColorStateListItem_lStar *= *[0-9]*' "$r" | head -1 | grep -o '[0-9]*$')"
  grep -q 'ColorStateListItem_android_lStar' "$r" || \
    sed -i "0,/public static final int ColorStateListItem_lStar/s//public static final int ColorStateListItem_android_lStar=$i;\n        &/" "$r"
done

# 6. Robolectric's pointer to the manifest and the resources
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
EOF
