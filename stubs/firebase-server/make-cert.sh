#!/usr/bin/env bash
# Stand-in helper: makes a throw-away self-signed cert for app-config.example (server key store + client trust store) and a hosts file in $1.
set -euo pipefail
dir=${1:-.}; pass=${STANDIN_STOREPASS:-changeit}
mkdir -p "$dir"; rm -f "$dir/server.p12" "$dir/trust.p12" "$dir/server.cer"
keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -validity 30 \
  -dname "CN=app-config.example" -ext "SAN=dns:app-config.example" \
  -keystore "$dir/server.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
keytool -exportcert -alias stand-in -keystore "$dir/server.p12" -storepass "$pass" -file "$dir/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias stand-in -file "$dir/server.cer" \
  -keystore "$dir/trust.p12" -storetype PKCS12 -storepass "$pass" >/dev/null 2>&1
printf "127.0.0.1 localhost %s\n127.0.0.1 app-config.example\n" "$(hostname)" > "$dir/hosts"
