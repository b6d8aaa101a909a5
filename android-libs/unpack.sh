#!/usr/bin/env bash
# Unpacks the classes.jar and libs/*.jar of each AAR named in the class-path file $1 into the
# class folder $2 (META-INF kept: Kotlin needs the .kotlin_module files). Maven puts no AAR on a
# class path; the reactor hands this folder on to the modules that depend on this one.
set -euo pipefail
out=$2
mkdir -p "$out"
tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
  [ -n "$aar" ] || continue
  tmp=$(mktemp -d)
  unzip -q -o "$aar" classes.jar 'libs/*.jar' -d "$tmp" 2>/dev/null || true
  for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  rm -rf "$tmp"
done
