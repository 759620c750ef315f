#!/usr/bin/env bash
# Stand-in for the config database: starts server.js with data.json on 127.0.0.1:443, runs the given command, then stops it.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
bash "$here/make-cert.sh" "$here/gen"
node "$here/server.js" "$here/gen/server.p12" changeit "$here/data.json" > "$here/gen/server.log" 2>&1 &
trap "kill $!" EXIT
for i in $(seq 50); do grep -q ready "$here/gen/server.log" && break; sleep 0.2; done
grep -q ready "$here/gen/server.log" || { cat "$here/gen/server.log"; exit 1; }
"$@"
