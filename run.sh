#!/bin/bash
# Builds and runs the app under Robolectric, with the stand-in translation server (stubs/server) on 127.0.0.1:443/80.
#   bash run.sh test                    the test suite
#   bash run.sh start [--swap] [text]   starts MainActivity, optionally swaps the languages, translates the text
set -u
cd "$(dirname "$0")"
case "${1:-}" in
  test) MVN=(mvn -B test) ;;
  start)
    shift; SWAP=false
    [ "${1:-}" = --swap ] && { SWAP=true; shift; }
    MVN=(mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dswap=$SWAP "-Dtext=$*") ;;
  *) echo "usage: bash run.sh test | bash run.sh start [--swap] [text]"; exit 2 ;;
esac

# Runs as root: installs Debian packages and binds the privileged ports.
PKGS="aapt android-framework-res apertium apertium-cat-ita apertium-fra-cat"
dpkg -s $PKGS >/dev/null 2>&1 || { apt-get update && apt-get install -y $PKGS; } || exit 1

# Certificate for the fixed hosts, and a truststore holding it for the test JVM (see the pom's argLine).
C=target/certs
if [ ! -f $C/truststore.p12 ]; then
  mkdir -p $C && rm -f $C/server.p12 &&
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=translate.googleapis.com" \
    -ext "SAN=dns:clients5.google.com,dns:translate.googleapis.com,dns:translate.google.com" -ext "EKU=serverAuth" \
    -storetype PKCS12 -keystore $C/server.p12 -storepass changeit -keypass changeit &&
  keytool -exportcert -alias standin -keystore $C/server.p12 -storepass changeit -rfc -file $C/standin.crt &&
  keytool -importcert -noprompt -alias standin -file $C/standin.crt -storetype PKCS12 -keystore $C/truststore.p12 \
    -storepass changeit || exit 1
fi

LOG=target/translate-server.log
java stubs/server/TranslateServer.java $C/server.p12 changeit > $LOG 2>&1 &
SPID=$!
trap 'kill $SPID 2>/dev/null; wait $SPID 2>/dev/null' EXIT
until grep -q ready $LOG; do
  kill -0 $SPID 2>/dev/null || { cat $LOG; exit 1; }
  sleep 0.2
done
"${MVN[@]}"
