#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path and makes R and
# the resource apk with Debian's aapt. Arguments: target folder, framework-res.apk.
set -euo pipefail
target=$1 framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/classes" "$target/aar" "$target/aar-classes" "$target/generated-sources/r"
res_args=() packages=()
for aar in "$target"/aars/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/aar-classes" -x 'META-INF/*'
        done
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
cp -a "$target/aar-classes/." "$target/classes/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
# appcompat's layout and string ids are first-commit sources (androidx/appcompat/R$layout.java, R$string.java).
python3 - "$target/generated-sources/r/androidx/appcompat/R.java" <<'PY'
import re, sys
path = sys.argv[1]
text = open(path).read()
for kind in ("layout", "string"):
    text = re.sub(r"\n    public static final class %s \{.*?\n    \}\n" % kind, "\n", text, flags=re.S)
open(path, "w").write(text)
PY
