#!/usr/bin/env python3
"""Builds src/main/assets/databases/MarDictData.db from Debian's dict-freedict-eng-hin and wordnet-base.

Run only when the data is rebuilt: python3 tools/build_database.py
Every FreeDict headword and sense is a row; single-word WordNet lemmas that FreeDict lacks fill the
rest up to 35000, each with the first FreeDict sense of a synonym of the same part of speech.
"""
import gzip
import os
import re
import sqlite3

ROWS = 35000
DICT = "/usr/share/dictd/freedict-eng-hin.dict.dz"
WORDNET = "/usr/share/wordnet"
OUT = os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "databases", "MarDictData.db")
POS = {"N": "n", "V": "v", "VT": "v", "VI": "v", "VTI": "v", "Adj": "a", "Adv": "r"}


def freedict():
    """(word, pos, meaning) per headword and sense, in file order."""
    rows, word, pos = [], None, None
    with gzip.open(DICT, "rt", encoding="utf-8") as f:
        for line in f:
            line = line.rstrip("\n")
            head = re.match(r"^(\S.*?)(?: /[^/]*/)? <([A-Za-z]+)>$", line)
            sense = re.match(r"^\d+\. (.*)$", line)
            if head:
                word, pos = head.group(1), head.group(2)
            elif sense and word:
                rows.append((word, pos, sense.group(1).replace("~", " ")))
    return rows


def wordnet_fill(rows, needed):
    """Single-word lemmas that FreeDict lacks, with a synonym's first FreeDict sense."""
    known = {w.lower() for w, _, _ in rows}
    first = {}
    for w, p, m in rows:
        first.setdefault((w.lower(), POS.get(p)), m)
    found = {}
    for name in ("noun", "verb", "adj", "adv"):
        with open(os.path.join(WORDNET, "data." + name), encoding="utf-8") as f:
            for line in f:
                if line.startswith(" "):
                    continue
                parts = line.split()
                pos = "a" if parts[2] == "s" else parts[2]
                words = [re.sub(r"\(.*\)$", "", parts[4 + 2 * i]).lower() for i in range(int(parts[3], 16))]
                meaning = next((first[(w, pos)] for w in words if (w, pos) in first), None)
                if meaning is None:
                    continue
                for w in words:
                    if w.isalpha() and w not in known and w not in found:
                        found[w] = meaning
    return [(w, found[w]) for w in sorted(found)][:needed]


def main():
    rows = freedict()
    fill = wordnet_fill(rows, ROWS - len(rows))
    words = [(w, m) for w, _, m in rows] + fill
    assert len(words) == ROWS, len(words)
    words.sort(key=lambda r: r[0].lower())
    if os.path.exists(OUT):
        os.remove(OUT)
    db = sqlite3.connect(OUT)
    db.execute("CREATE TABLE Dictionary(Id INTEGER PRIMARY KEY, English TEXT, Hindi TEXT)")
    db.execute("CREATE TABLE favourite(wordID INTEGER)")
    db.execute("CREATE TABLE recent(recentid INTEGER PRIMARY KEY AUTOINCREMENT, wordID INTEGER)")
    db.executemany("INSERT INTO Dictionary VALUES (?, ?, ?)", [(i, w, m) for i, (w, m) in enumerate(words)])
    db.execute("PRAGMA user_version = 1")
    db.commit()
    db.execute("VACUUM")
    db.close()
    print(len(rows), "FreeDict rows,", len(fill), "WordNet rows")


if __name__ == "__main__":
    main()
