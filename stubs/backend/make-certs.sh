#!/bin/sh
# Replacement backend (stubs/backend): makes the stand-in server's key pair and a self-signed certificate
# for the app's host names, plus a trust store holding that certificate. Generated at build, never committed.
# Usage: make-certs.sh [dir]   (default target/stub-certs; password changeit)
set -e
DIR="${1:-target/stub-certs}"
PASS=changeit
[ -f "$DIR/server.p12" ] && [ -f "$DIR/truststore.p12" ] && exit 0
mkdir -p "$DIR"
rm -f "$DIR/server.p12" "$DIR/truststore.p12" "$DIR/server.crt"
SAN="dns:backend.example,dns:units-backend.example,dns:media.example,dns:cms.example,dns:cms-backend.example,dns:unitscms.example,dns:app-vendor.example,dns:localhost,ip:127.0.0.1"
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=backend.example, O=stub backend" -ext "SAN=$SAN" \
  -storetype PKCS12 -keystore "$DIR/server.p12" -storepass "$PASS" -keypass "$PASS" -noprompt
keytool -exportcert -alias backend -keystore "$DIR/server.p12" -storetype PKCS12 -storepass "$PASS" \
  -rfc -file "$DIR/server.crt"
keytool -importcert -alias backend -file "$DIR/server.crt" -storetype PKCS12 \
  -keystore "$DIR/truststore.p12" -storepass "$PASS" -noprompt
