#!/usr/bin/env bash
# Run by Maven at generate-sources, in target/: unpacks the AARs that copy-dependencies put in
# target/aar (their classes into the output directory, the test AARs' into the test output), then
# has Debian's aapt build R and resources.ap_ from src/main/res and the AARs' res folders.
set -euo pipefail
base=$1 framework=$2
mkdir -p classes test-classes generated-sources/r aar-res
res=() pkgs=()
for a in aar/*.aar; do
  n=$(basename "$a" .aar) d=aar-res/$(basename "$a" .aar)
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../../$a")
  case $n in androidx.test*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$out" && jar xf "../$j"); fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf classes/META-INF test-classes/META-INF
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" -J generated-sources/r -F resources.ap_
