# Unpacks the AARs of the class path ($1) into target/classes, builds the resources with aapt into
# target/app.ap_ (ids from R.java through a generated public.xml) and compiles R classes and stubs/.
set -e
T=target; C=$T/classes; G=$T/gen
rm -rf $G; mkdir -p $C $G/res/values $G/java $T/aar
res=; pkgs=
for a in $(echo "$1" | tr : ' '); do
  case $a in *.aar) ;; *) continue ;; esac
  d=$T/aar/$(basename $a .aar)
  [ -d $d ] || unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $C
  [ ! -d $d/res ] || res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
awk '/static final class/ { t = $5 }
  /static int/ { n = $4; sub(/;/, "", $6); if (t == "style") gsub(/_/, ".", n)
    if (t == "id") print "<item type=\"id\" name=\"" n "\"/>"
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/fr/fenmero/safesantecheck/R.java > $G/res/values/public.xml
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S $G/res $res \
  --custom-package x --extra-packages "${pkgs#:}" -J $G/java -F $T/app.ap_
javac -nowarn -d $C -cp "$C:$1" $(find $G/java stubs -name '*.java')
