#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) in the module directory, after
# maven-dependency-plugin copied the AARs to target/aar/main (compile) and target/aar/test (others).
# 0. copies src/main/java, less the files named in left-out.txt, to target/src-main (the build's source root)
# 1. unzips each AAR to target/aar/x/NAME; its classes.jar (+ libs/*.jar) into target/classes or target/test-classes
# 2. aapt v1: target/generated-sources/r/<app package>/R.java, target/aar/R.txt, resource apk target/app.ap_
# 3. R.java for each library package, with only the symbols of that library's R.txt
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n1)
rm -rf "$T/src-main"
mkdir -p "$T/src-main"
cp -r src/main/java/. "$T/src-main/"
while IFS= read -r f; do
  case "$f" in ''|'#'*) continue ;; esac
  rm -f "$T/src-main/${f#src/main/java/}"
done < left-out.txt
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for aar in "$T"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/versions/*' 2>&1 | grep -v '^caution' || true; }
    done
    if [ -d "$d/res" ]; then
      # aapt v1 rejects some aapt2 forms: <id name=".."/>, a format on an android: attr in a
      # styleable, a fraction in <dimen>
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # ... and an @id/x used before the @+id/x that defines it (forward reference)
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --output-text-symbols "$T/aar" \
  -F "$T/app.ap_"
# R.java of each library package: the symbols of its R.txt, with the ids aapt gave (target/aar/R.txt)
declare -A rtxt
for d in "$T"/aar/x/*; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then rtxt[$p]+=" $d/R.txt"; fi
done
for p in "${!rtxt[@]}"; do
  mkdir -p "$T/generated-sources/r/${p//.//}"
  awk -v pkg="$p" '
    NR == FNR { k = $2 " " $3; t[k] = $1; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3 }
    (k in t) && !(k in seen) { seen[k] = 1; if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "        public static final " t[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
      for (i = 1; i <= n; i++) print "    public static final class " order[i] " {\n" body[order[i]] "    }"
      print "}" }' "$T/aar/R.txt" ${rtxt[$p]} > "$T/generated-sources/r/${p//.//}/R.java"
done
