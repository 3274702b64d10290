#!/usr/bin/env python3
"""Copies src/main/java into OUT, less the first-commit sources named in excluded-sources.txt
(one path a line, relative to the project root, then a short reason). Usage: select-sources.py BASE OUT"""
import os, shutil, sys
base, out = sys.argv[1], sys.argv[2]
excluded = set()
for line in open(os.path.join(base, "excluded-sources.txt"), encoding="utf-8"):
    if line.strip() and not line.startswith("#"):
        excluded.add(line.split()[0])
if os.path.exists(out):
    shutil.rmtree(out)
src = os.path.join(base, "src/main/java")
for root, _, files in os.walk(src):
    for f in files:
        path = os.path.relpath(os.path.join(root, f), base)
        if path in excluded or not f.endswith((".kt", ".java")):
            continue
        target = os.path.join(out, os.path.relpath(path, "src/main/java"))
        os.makedirs(os.path.dirname(target), exist_ok=True)
        shutil.copy2(os.path.join(base, path), target)
