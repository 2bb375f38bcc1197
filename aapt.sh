#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote target/aars.txt and
# target/test-aars.txt (the AAR files, in class path order). Puts each AAR's classes.jar on the class path
# (unzipped into target/classes; test-only AARs into target/test-classes), compiles and links all res/ dirs
# with Debian's aapt2 into R.java files (app + every AAR package) and a resources apk, and
# writes the properties Robolectric reads to find them.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}  # any apk/jar with a resources.arsc aapt2 can read
command -v aapt2 >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf $B/aars $B/generated-sources/r
mkdir -p $B/aars $B/classes $B/test-classes/com/android/tools $B/generated-sources/r
pkgs=   # each AAR's package, for its R
ov=()
IFS=: read -ra AARS < $B/aars.txt || true
for ((i=${#AARS[@]}-1; i>=0; i--)); do  # reversed: a library's resources override its dependencies'
  a=${AARS[i]}; d=$B/aars/$i; unzip -qo "$a" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $B/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $B/classes; done
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d/res.zip; ov+=(-R $d/res.zip); fi
  pkgs+=${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
done
IFS=: read -ra TAARS < $B/test-aars.txt || true
for a in "${TAARS[@]}"; do
  d=$B/aars/t$(basename "$a" .aar); unzip -qo "$a" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $B/test-classes
done
aapt2 compile --dir src/main/res -o $B/aars/app-res.zip
aapt2 link -o $B/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  --java $B/generated-sources/r --extra-packages $pkgs --auto-add-overlay "${ov[@]}" -R $B/aars/app-res.zip
cat > $B/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.selteza.downloader
PROPS
