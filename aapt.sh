#!/bin/bash
# generate-sources step (run by exec-maven-plugin; maven-dependency-plugin listed the AARs in target/aars.txt)
#  0. app sources less build-excluded.txt -> target/app-src
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes, so they are on the compile and test class paths
#  2. resources: app res + every AAR's res, and the app's assets -> target/resources.ap_ with Debian's aapt (v1) against API-29 framework-res
#  3. R.java for the app (aapt) and for every library package (from the library's R.txt, with the app's final ids)
#  4. com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
cd "$(dirname "$0")"
T=target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt; RES=$T/aar-res; CFG=$T/test-classes/com/android/tools
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# 0. the app's sources: src/main/java less the files listed in build-excluded.txt -> target/app-src
rm -rf $T/app-src; mkdir -p $T/app-src; cp -r src/main/java/. $T/app-src/
grep -v '^\s*\(#\|$\)' build-excluded.txt | awk '{print $1}' | while read -r f; do rm -rf "$T/app-src/$f"; done

# 1. unpack each AAR (maven-dependency-plugin listed them in target/aars.txt) and its classes (once per AAR)
mkdir -p $T/classes $A
AARS=()
while IFS= read -r f; do
  [ -n "$f" ] || continue
  d=$A/$(basename "$f" .aar)/; AARS+=("$d"); [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
done < <(tr ':' '\n' < $T/aars.txt; echo)

# 2. resources: copy each AAR's res, dropping what aapt v1 + API 29 framework-res cannot compile
rm -rf $RES $GEN; mkdir -p $RES $GEN $CFG
S_ARGS=(-S src/main/res); EXTRA=()
for d in "${AARS[@]}"; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml 2>/dev/null | head -1)
  [ -n "$p" ] && [ -s "$d"R.txt ] && EXTRA+=("$p:$d")
  [ -d "$d"res ] || continue
  cp -r "$d"res $RES/$n
  S_ARGS+=(-S $RES/$n)
done
python3 "$(dirname "$0")/fixres.py" $RES

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S_ARGS[@]}" -A src/main/assets -I $FW \
  -F $T/resources.ap_ -J $GEN --output-text-symbols $T

# 3. library R classes: every symbol in the library's R.txt, with the value aapt gave it in the app
for e in "${EXTRA[@]}"; do
  p=${e%%:*}; d=${e#*:}
  [ "$p" = "$PKG" ] && continue
  out=$GEN/${p//.//}; mkdir -p "$out"
  awk -v pkg="$p" 'NR==FNR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$2" "$3; if (!(k in val)) { sub(/_android_/, "_", k); if (!(k in val)) next } t[$2]=t[$2] sprintf("    public static %s %s = %s;\n", $1, $3, val[k]) }
    END { printf "package %s;\n\npublic final class R {\n", pkg; for (ty in t) printf "  public static final class %s {\n%s  }\n", ty, t[ty]; print "}" }' \
    $T/R.txt "$d"R.txt > "$out/R.java"
done

# 4. Robolectric: binary resources from the APK aapt made
cat > $CFG/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "aapt.sh: $((${#S_ARGS[@]}/2)) res dirs, ${#EXTRA[@]} library R classes"
