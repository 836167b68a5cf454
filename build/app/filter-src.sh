#!/usr/bin/env bash
# Copies src/main/java to target/filtered-src, the one source folder that javac and kotlinc read,
# leaving out what build/excluded.txt names: a file, or a folder (a line ending in "/") with all
# that it holds. Lines starting with "#" are comments.
set -euo pipefail
top=$1 out=$2
rm -rf "$out" && mkdir -p "$out"
cd "$top/src/main/java"
find . -type f | sed 's|^\./||' | awk -v list="$top/build/excluded.txt" '
  BEGIN { while ((getline l < list) > 0) { sub(/[ \t]+$/, "", l); if (l == "" || l ~ /^#/) continue
          if (l ~ /\/$/) dirs[l] = 1; else files[l] = 1 } }
  { if ($0 in files) next
    p = $0; while (sub(/[^\/]*\/?$/, "", p) && p != "") { if (p in dirs) next }
    print }' | tar -cf - -T - | tar -xf - -C "$out"
