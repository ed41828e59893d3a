#!/usr/bin/env bash
# Starts the app under Robolectric, as a phone would: [TAP='Allow&...'] tools/start.sh [URI] [key=value ...]
# Runs the replacement servers of stubs/ in the same JVM and points the app at them.
set -euo pipefail
cd "$(dirname "$0")/.."
uri="${1:-}"; [ $# -gt 0 ] && shift
extras="$(IFS='&'; echo "$*")"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.uri="$uri" -Dstart.extras="$extras" -Dstart.tap="${TAP:-}" -DtrimStackTrace=false 2>&1 | grep -v '^\[INFO\]' || true
