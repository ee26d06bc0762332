#!/usr/bin/env bash
# Build step run by maven-antrun in generate-sources: puts the AARs' classes on the class paths
# and makes R and the resource package with Debian's aapt (no Android Gradle plugin here).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r $T/shim && mkdir -p $T/aar-x $T/generated-sources/r $T/shim $T/classes $T/test-classes
unpack() { # $1 = aar, $2 = class folder
  local d=$T/aar-x/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' || true; done
  # Classes only: material's resources use what aapt v1 cannot read (<macro>), and nothing here inflates them.
  case $(basename "$1") in material-1.12.0.aar) rm -rf "$d/res" "$d/R.txt"; return;; esac
  # aapt v1 rejects <id name=.../> in values
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[^/]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
}
for a in $T/aar-main/*.aar; do unpack "$a" $T/classes; done
for a in $T/aar-test/*.aar; do [ -f "$T/aar-main/$(basename "$a")" ] || unpack "$a" $T/test-classes; done
# The framework apk is Android 10: a shim declares android:lStar.
cat > $T/shim/AndroidManifest.xml <<'X'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
X
mkdir -p $T/shim/res/values
cat > $T/shim/res/values/public.xml <<'X'
<resources><public type="attr" name="lStar" id="0x01010647"/><attr name="lStar" format="float"/></resources>
X
aapt package -f -x -M $T/shim/AndroidManifest.xml -S $T/shim/res -F $T/shim/shim.apk
res=(); pkgs=()
for d in $T/aar-x/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -I $T/shim/shim.apk --min-sdk-version 23 --target-sdk-version 35 \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<X
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.belsarix.sportsbook
X
