#!/usr/bin/env python3
"""Makes res written for aapt2 readable by Debian's aapt (aapt1).

Usage: aapt1-compat.py IDS_OUT RES_DIR [RES_DIR...]
Edits each RES_DIR in place (unzipped AAR copies only):
  1. <id name="x"/> becomes <item type="id" name="x"/>;
  2. the format of an android: attr inside a declare-styleable is dropped;
and writes every @id/x or @+id/x not declared in values into IDS_OUT (values/aapt1_ids.xml),
so forward references resolve. The app's own res is only read.
"""
import os, re, sys

ids_out, dirs = sys.argv[1], sys.argv[2:]
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')
DECLARED = re.compile(r'<item\s+type="id"\s+name="([^"]+)"|<item\s+name="([^"]+)"\s+type="id"')

ids, declared = set(), set()
for d in dirs:
    writable = os.access(d, os.W_OK) and '/aars/' in os.path.abspath(d)
    for root, _, files in os.walk(d):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            new = text
            if writable and os.path.basename(root).startswith('values'):
                new = ID_TAG.sub(r'<item type="id" name="\1"/>', new)
                new = ANDROID_ATTR.sub(r'<attr \1', new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(new)
            ids.update(REF.findall(new))
            for a, b in DECLARED.findall(new):
                declared.add(a or b)

os.makedirs(os.path.dirname(ids_out), exist_ok=True)
with open(ids_out, 'w', encoding='utf-8') as fh:
    fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in sorted(ids - declared):
        fh.write('    <item type="id" name="%s"/>\n' % i)
    fh.write('</resources>\n')
