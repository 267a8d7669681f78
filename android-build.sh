#!/bin/bash
# Runs in generate-sources (exec-maven-plugin), after dependency:build-classpath wrote target/android/classpath.txt.
# 1) extracts every AAR: classes.jar -> target/classes (so kotlinc/javac/surefire see it), res/ (minus API>29 attrs), manifest
# 2) links app res + all AAR res with Debian's aapt (aapt1) against framework-res.apk -> target/android/resources.ap_
# 3) generates R.java for the app package and every AAR package (ids from the one linked table)
# 4) writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
B=target/android; OUT=target/classes
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf $B/aar $B/gen target/generated-sources/r target/app-src; mkdir -p $B/aar $B/gen target/generated-sources/r $OUT
RES_ARGS=(); PKGS=()
for aar in $(tr ':' '\n' < $B/classpath.txt | grep '\.aar$'); do
  name=$(basename "$aar" .aar); d=$B/aar/$name; mkdir -p $d
  unzip -q -o "$aar" 'classes.jar' 'AndroidManifest.xml' 'R.txt' 'res/*' 'libs/*.jar' -d $d 2>/dev/null || true
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qq -o "$j" -x 'META-INF/MANIFEST.MF' -d $OUT >/dev/null 2>&1 || true; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  if [ -n "$pkg" ] && [ -s $d/R.txt ]; then PKGS+=("$pkg:$d/R.txt"); fi
  if [ -d $d/res ]; then
    # aapt1 (Android 10) does not know attributes added after API 29 (drop those lines),
    # nor the <id name=".."/> shorthand (rewrite as <item type="id" .../>)
    grep -rlE 'android:(lStar|windowSplashScreen[A-Za-z]*)|<id name=' $d/res | xargs -r sed -i -E \
      -e '/android:(lStar|windowSplashScreen[A-Za-z]*)(=|")/d' -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    RES_ARGS+=(-S $d/res)
  fi
done
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" --min-sdk-version 23 --target-sdk-version 35 \
  -F $B/resources.ap_ --output-text-symbols $B/gen -J $B/gen
# R classes: app package gets every symbol, each library package gets the symbols of its own R.txt
python3 - "$B/gen/R.txt" "target/generated-sources/r" "$APP_PKG" "${PKGS[@]}" <<'PY'
import sys,os,collections
full,outdir,app=sys.argv[1],sys.argv[2],sys.argv[3]
table=collections.OrderedDict()   # (type,name) -> (javatype,value)
for l in open(full):
    jt,t,n,v=l.rstrip('\n').split(' ',3); table[(t,n)]=(jt,v)
def write(pkg,keys,own=None):
    by=collections.OrderedDict()
    for k in keys:
        if k not in table and own and k in own: table[k]=own[k]
        if k in table: by.setdefault(k[0],[]).append(k)
    d=os.path.join(outdir,*pkg.split('.')); os.makedirs(d,exist_ok=True)
    with open(os.path.join(d,'R.java'),'w') as f:
        f.write(f'package {pkg};\npublic final class R {{\n')
        for t,ks in by.items():
            f.write(f'  public static final class {t} {{\n')
            for k in ks:
                jt,v=table[k]
                f.write(f'    public static {"int[]" if jt=="int[]" else "int"} {k[1]} = {"new int[]"+v if jt=="int[]" else v};\n')
            f.write('  }\n')
        f.write('}\n')
write(app,list(table.keys()))
seen={app}
for spec in sys.argv[4:]:
    pkg,rtxt=spec.split(':',1)
    if pkg in seen: continue
    seen.add(pkg)
    own=collections.OrderedDict()
    for l in open(rtxt):
        if l.strip():
            jt,t,n,v=l.rstrip('\n').split(' ',3); own[(t,n)]=(jt,v)
    write(pkg,list(own.keys()),own)
PY
# Robolectric binary-resources config
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$B/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-build: ${#PKGS[@]} library R packages, $(ls $B/aar | wc -l) AARs"
