#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
#   $1 src/main/java  $2 the tree to compile (target/src)  $3 the pom's left-out list
# Mirrors $1 into $2 with hard links, less the files of the left-out list (paths under $1,
# separated by white space), so that javac and kotlinc see neither those files nor their
# stale copies.
set -euo pipefail
src=$1 dest=$2 list=${3:-}
rm -rf "$dest"
mkdir -p "$(dirname "$dest")"
cp -al "$src" "$dest"
for f in $list; do
  [ -e "$src/$f" ] || { echo "left-out list: no such file $f" >&2; exit 1; }
  rm -rf "${dest:?}/$f"
done
