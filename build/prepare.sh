#!/bin/bash
# Unpacks each AAR that the pom copied in place of its classes.jar, then makes the R classes and the resource package from src/main/res and the AARs' res/, with Debian's aapt.
set -e
cd "$(dirname "$0")/.."
out=target; framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $out/generated-sources/r
for j in $out/aar/*/*/classes.jar; do
  d=$(dirname "$j")
  if [ ! -f "$d/AndroidManifest.xml" ]; then
    mv "$j" "$d/aar.zip"; unzip -q -o "$d/aar.zip" -d "$d"; rm "$d/aar.zip"
    [ -f "$j" ] || (cd "$d" && jar cf classes.jar -C . AndroidManifest.xml)
  fi
done
args=(); pkgs=(unnamed ir.elrira.versioncontrol)
for m in $out/aar/*/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); pkgs+=("$p"); fi
done
# aapt v1 reads neither <id> nor <macro> tags nor formats on android: attrs; rewrite the AARs' values once
if [ ! -f $out/aar/.sanitized ]; then
  # resources for APIs past the framework that aapt links against (29) are dropped
  find $out/aar -path '*/res/*' -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -prune -exec rm -rf {} +
  perl -0777 -ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' $out/aar/*/*/res/values/values.xml > $out/aar/macros.tsv
  find $out/aar -path '*/res/*' -name '*.xml' -print0 | xargs -0 perl -0777 -i -pe '
    BEGIN { local $/ = "\n"; open(M, "<", "'$out'/aar/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
    s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;
    s/\@macro\/([\w.]+)/$m{$1}/g;
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/="\@id\//="\@+id\//g;
    s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;
    s/<attr name="android:lStar"\s*\/>//g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;'
  touch $out/aar/.sanitized
fi
IFS=:; extra="${pkgs[*]}"; unset IFS
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I $framework -J $out/generated-sources/r -F $out/resources.ap_ --extra-packages "$extra" --custom-package ir.elrira.ghabzino
# android:lStar (0x01010647, API 31) was dropped above, but androidx.core reads R.styleable.ColorStateListItem_android_lStar
# whenever it inflates a colour state list: put it back into that styleable in every R class (ids in a styleable rise)
find $out/generated-sources/r -name R.java -print0 | xargs -0 perl -0777 -i -pe '
  s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), (?=0x7f)/$1, 0x01010647, /;
  s/ColorStateListItem_alpha = 2;/ColorStateListItem_alpha = 3;/;
  s/ColorStateListItem_lStar = 3;/ColorStateListItem_lStar = 4;\n        public static final int ColorStateListItem_android_lStar = 2;/;'
# the view-binding classes, from the layouts
java build/ViewBindings.java src/main/res src/main/java build/left-out.txt $out/generated-sources/bindings
