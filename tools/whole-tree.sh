#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/ and the generated R classes), ignoring the
# excludes in pom.xml, and prints the error count per part and in all.
# Run through Maven, which first copies the AARs, makes R and writes the class path:
#   mvn -B -q -Pwhole-tree compile
# The full javac output is left in target/whole-tree/errors.txt.
set -uo pipefail
BASE=$(cd "${1:-.}" && pwd)
W=$BASE/target/whole-tree
rm -rf "$W"; mkdir -p "$W/classes"
# the files that the README names under "Left out of the build" stay out
skip=$(sed -n '/^## Left out of the build/,/^## /s/^- `\([^`]*\)`.*/\1/p' "$BASE/README.md")
find "$BASE/src/main/java" "$BASE/stubs" "$BASE/target/generated-sources/r" -name '*.java' 2>/dev/null \
  | grep -vF "${skip:-/nothing/}" > "$W/sources.txt"
javac -J-Xmx3g -d "$W/classes" -cp "$(cat "$BASE/target/classpath.txt"):$BASE/target/classes" \
  -encoding UTF-8 -proc:none -nowarn -Xlint:none -Xmaxerrs 1000000 -XDshould-stop.ifError=FLOW \
  @"$W/sources.txt" > "$W/errors.txt" 2>&1
python3 - "$BASE" "$W/errors.txt" <<'PY'
import re, sys, collections
base, log = sys.argv[1], sys.argv[2]
parts = [("P6 shop-ops", r"meldaria/aye_aye_paste_android/(retail/shop|xunai|todaywork|evaluation|store_share|once_card)/"),
         ("P5 retail-core", r"meldaria/aye_aye_paste_android/retail/"),
         ("P2 im-chat", r"meldaria/aye_aye_paste_android/im/"),
         ("P3 circle-bqmm", r"(meldaria/aye_aye_paste_android/circle|com/ixdetec)/"),
         ("P4 store", r"meldaria/aye_aye_paste_android/store/"),
         ("P7 personal-device", r"(meldaria/aye_aye_paste_android/personal|com/jalnoza)/"),
         ("P8 jiayi-courses", r"meldaria/aye_aye_paste_android/jiayi/"),
         ("stubs", r"^stubs/"),
         ("P1 start-login-shell", r"^src/main/java/")]
count, r_missing = collections.Counter(), collections.Counter()
R_LOC = re.compile(r"location: (class|package) (R|(\w+\.)*R(\.\w+)?|id|layout|drawable|mipmap|color|dimen|style|string|array|anim|raw|attr|styleable|integer|bool|font)$")
part = None
for line in open(log, encoding="utf-8", errors="replace"):
    m = re.match(r"^(/\S+?\.(java|kt)):\d+: error: ", line)
    if m:
        path = m.group(1)[len(base) + 1:]
        part = next((p for p, rx in parts if re.search(rx, path)), "other")
        count[part] += 1
    elif part and (R_LOC.search(line.strip()) or re.search(r"symbol:\s+(variable|class) R$", line.strip())):
        r_missing[part] += 1
for p in sorted(set(p for p, _ in parts) | set(count)):
    print(f"{p:24} {count[p]:7} errors  ({r_missing[p]} on R)")
print(f"{'all':24} {sum(count.values()):7} errors  ({sum(r_missing.values())} on R)")
PY
