#!/usr/bin/env bash
# Merges the classes of every AAR (its classes.jar) and every jar that they need into one jar,
# and unpacks each AAR's res/ and AndroidManifest.xml (aapt makes R for their packages).
set -euo pipefail
dir=$1
rm -rf "$dir/merged" "$dir/res" "$dir/aar-classes.jar"
mkdir -p "$dir/merged" "$dir/res"
classes() { unzip -q -o "$1" -d "$dir/merged" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
for f in "$dir"/files/*; do
  name=$(basename "$f")
  case "$f" in
    *.aar)
      tmp=$(mktemp -d)
      unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || true
      # adapterdelegates3 is built on the support RecyclerView; the app extends it with AndroidX's
      case "$name" in adapterdelegates3-*|rxbinding-appcompat-v7-*|rxbinding-recyclerview-v7-*) python3 "$(dirname "$0")/jetify.py" "$tmp/classes.jar" "$tmp/x.jar" && mv "$tmp/x.jar" "$tmp/classes.jar";; esac
      [ -f "$tmp/classes.jar" ] && classes "$tmp/classes.jar"
      if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        mkdir -p "$dir/res/${name%.aar}"
        cp -r "$tmp/res" "$tmp/AndroidManifest.xml" "$dir/res/${name%.aar}/"
      fi
      rm -rf "$tmp";;
    *.jar) classes "$f";;
  esac
done
(cd "$dir/merged" && jar cf "$dir/aar-classes.jar" .)
