#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs onto the class path, links the resources with
# aapt into R classes and target/resources.ap_, and lays out the sources that compile:
# src/main/java less the files named in build/excluded.txt, plus stubs/java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar-x $T/generated-sources/r

# 1. AARs: classes.jar and libs/*.jar into target/classes, res/ to aapt, packages with an R.txt get an R
res_args=()
extra=(com.eltavel.lib.byhim com.eltavel.module.onlineoutser com.eltavel.module.verlogin com.soldenia.common
       com.soldenia.doctor.policy com.soldenia.doctor.worktable com.soldenia.doctor.libdata
       com.tormeria.doctor.ca com.tormeria.doctor.medicloud)
for aar in $T/aar/*.aar; do
  [ -e "$aar" ] || continue
  d=$T/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # Debian's aapt v1 takes ids only as <item type="id">, no format on android: attrs, and
    # no @id/ reference before its @+id/
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[a-z|]*" name="android:|<attr name="android:|g' {} +
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
  fi
  # support-compat/-fragment 28 and arch lifecycle are there for arouter-api's classes; their res would clash with androidx's
  case "$d" in */support-compat-*|*/support-fragment-*|*/viewmodel-1.1.1) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# 2. resources
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd:)" -F $T/resources.ap_
# R2 (ButterKnife's copy of R) for the worktable package, as its Gradle plugin makes it
sed -e "s/public final class R /public final class R2 /" \
    $T/generated-sources/r/com/soldenia/doctor/worktable/R.java > $T/generated-sources/r/com/soldenia/doctor/worktable/R2.java

# 3. the sources that compile
rm -rf $T/src-active && mkdir -p $T/src-active
cp -rp src/main/java/. $T/src-active/
[ -d stubs/java ] && cp -rp stubs/java/. $T/src-active/
grep -v '^\s*\(#\|$\)' build/excluded.txt | while read -r f; do rm -f "$T/src-active/$f"; done
