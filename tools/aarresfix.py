#!/usr/bin/env python3
"""Rewrites aapt2-only resource syntax into what Debian's aapt v1 reads, in place, in the given res dirs
(copies made by android-prepare.sh): <id name>, macros, format on android: attrs, fraction dimens, @id forward refs."""
import os, re, sys

def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'(<attr\s+[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    return text

def inline_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)

def main(dirs):
    macros = {}
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                    t = open(os.path.join(root, f), encoding='utf-8').read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', t, re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for _ in range(3):  # macros may name macros
        macros = {k: inline_macros(v, macros) for k, v in macros.items()}
    for d in dirs:
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                t = open(p, encoding='utf-8').read()
                n = inline_macros(t, macros)
                if os.path.basename(root).startswith('values'):
                    n = fix_values(n, macros)
                else:
                    n = n.replace('="@id/', '="@+id/')
                if n != t:
                    open(p, 'w', encoding='utf-8').write(n)

if __name__ == '__main__':
    main(sys.argv[1:])
