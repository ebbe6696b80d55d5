#!/usr/bin/env python3
"""Stand-in for the app's HTTP API (ApiHelper.BASE_URL, network/NewsService).

The real API server cannot be had here, so this small server answers every call the app makes
(settings, home, categories, books, view counts, reports, news, news detail, stations, podcast
media) plus the files the answers point at (book PDFs, images, audio, HLS playlists). Every
answer is computed from data.json: paging, filtering, counting and checking are done here, and
view counts and reports are kept in memory. Relative urls in the data are prefixed with the
server's own address, http://127.0.0.1:PORT/.

Usage: python3 stubs/api/server.py PORT [DATA_FILE]   (PORT 0 picks a free port)
Once listening it prints one line "API stand-in on http://127.0.0.1:PORT/" to stdout.
Set API_STUB_LOG=1 to log requests to stderr. Standard library only.
"""
import hashlib, html, json, os, re, struct, sys, threading, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

EMAIL = re.compile(r"^[^@\s]+@[^@\s]+\.[A-Za-z]{2,}$")
FB = re.compile(r"^facebook\.com/[^/]+/videos/(\d+)$")


class Store:
    """The data file plus the in-memory state (view counts, reports)."""

    def __init__(self, path):
        with open(path, encoding="utf-8") as f:
            d = self.d = json.load(f)
        self.base, self.size, self.lock, self.reports = "", int(d.get("page_size", 10)), threading.Lock(), []
        self.cats = {c["id"]: c for c in d["book_categories"]}
        self.ncats = {c["id"]: c for c in d["news_categories"]}
        self.authors = {a["id"]: a for a in d["authors"]}
        newest = lambda items: sorted(items, key=lambda x: (x["date"], x["id"]), reverse=True)
        self.books, self.news = newest(d["books"]), newest(d["news"])
        self.book = {b["id"]: b for b in self.books}
        self.article = {n["id"]: n for n in self.news}
        self.views = {b["id"]: int(b.get("views", 0)) for b in self.books}
        self.locations = {loc for b in self.books for loc in b.get("locations", [])}
        self.stations = {s["id"]: s for s in d["stations"]}
        links = [e["link"] for es in d["media"].values() for e in es]
        links += [p["video"] for n in self.news for p in n["body"] if isinstance(p, dict) and "video" in p]
        self.fb = {l for l in links if FB.match(l)}
        audio = [s["url"] for s in d["stations"]] + links + ["media/fb-%s.mp3" % FB.match(l).group(1) for l in self.fb]
        self.audio = {a for a in audio if a.endswith(".mp3")}

    def u(self, path):
        return path if path.startswith(("http://", "https://")) else self.base + path

    def page(self, items, page, make):
        return {"status": 1, "page": page, "total": len(items),
                "data": [make(x) for x in items[(page - 1) * self.size: page * self.size]]}

    def book_item(self, b):
        cat, author = self.cats[b["cat"]], self.authors[b["author"]]
        return {"id": b["id"], "title": b["title"], "date": b["date"], "image": self.u(b["image"]), "type": "book",
                "category": cat["name"], "content": b["desc"],
                "properties": {"source": self.u("files/books/%s.pdf" % b["id"]), "post_views_count": self.views[b["id"]],
                               "pages": b["pages"], "category": [self.category(cat)], "author": [author],
                               "cover": self.u(b["cover"])}}

    def news_item(self, n):
        cat = self.ncats[n["cat"]]
        return {"id": n["id"], "title": n["title"], "date": n["date"], "image": self.u(n["image"]), "type": n["type"],
                "category": cat["name"], "content": n["summary"],
                "properties": {"source": self.u("news/" + n["id"]), "post_views_count": n["views"],
                               "category": [self.category(cat)], "author": [], "cover": self.u(n["image"])}}

    def category(self, c):
        return {"id": c["id"], "name": c["name"], "image": self.u(c["image"])}

    def detail(self, n):
        parts, images = [], []
        for p in n["body"]:
            if isinstance(p, str):
                parts.append("<p>%s</p>" % html.escape(p, quote=False))
            elif "img" in p:
                images.append(self.u(p["img"]))
                parts.append('<img src="%s" alt="" />' % images[-1])
            else:
                parts.append("<p>%s</p>" % self.u(p["video"]))
        return {"id": n["id"], "post_title": n["title"], "post_date": n["date"], "type": n["type"],
                "cat": self.ncats[n["cat"]]["name"], "url": self.u("news/" + n["id"]), "images": images,
                "post_content": "\n".join(parts), "article_image": {"large": self.u(n["image"])}}

    def station(self, s):
        return {k: (self.u(s[k]) if k in ("logo", "url") else s[k])
                for k in ("id", "name", "category", "subcategory", "logo", "type", "url", "external")}


def fail(message):
    return {"status": 0, "message": message}


# ---- API endpoints: each takes (store, params) and returns the JSON answer ----

def settings(st, p):
    return {"status": 1, "ad": st.d["ad"], "data": st.d["types"], "ads": [st.u(a) for a in st.d["ads"]]}


def categories(st, p):
    return {"status": 1, "data": [dict(st.category(c), count=sum(b["cat"] == c["id"] for b in st.books))
                                  for c in st.cats.values()]}


def home(st, p):
    h = st.d["home"]
    loc = [b for b in st.books if h["horizontal"]["id"] in b.get("locations", [])]
    return {"status": 1, "data": {
        "sliders": [st.book_item(b) for b in st.books if b.get("slider")],
        "horizontal": dict(h["horizontal"], data=[st.book_item(b) for b in loc[:st.size]]),
        "grid": {"label": h["grid_label"], "data": [st.book_item(b) for b in st.books[:st.size]]},
        "categories": {"label": h["categories_label"], "data": [st.category(c) for c in st.cats.values()]}}}


def books(st, p):
    cid, loc = p.get("id"), p.get("location")
    if cid is not None:
        if cid != "0" and cid not in st.cats:
            return fail("Unknown category " + cid)
        items = [b for b in st.books if cid in ("0", b["cat"])]
    elif loc is not None:
        if loc not in st.locations:
            return fail("Unknown location " + loc)
        items = [b for b in st.books if loc in b.get("locations", [])]
    else:
        return fail("id or location is required")
    return st.page(items, p["page"], st.book_item)


def update_view(st, p):
    bid = p.get("id", "")
    if bid not in st.book:
        return fail("Book not found")
    with st.lock:
        st.views[bid] += 1
        return {"status": 1, "id": bid, "post_views_count": st.views[bid]}


def report(st, p):
    if p.get("id", "") not in st.book:
        return fail("Book not found")
    if not EMAIL.match(p.get("email", "").strip()):
        return fail("Invalid email address")
    if not p.get("message", "").strip():
        return fail("Message is empty")
    with st.lock:
        st.reports.append({k: p.get(k, "") for k in ("id", "email", "device", "model", "message")})
        return {"status": 1, "message": "Report received", "report_id": len(st.reports)}


def news(st, p):
    cid = p.get("id")
    if cid is not None and cid not in st.ncats:
        return fail("Unknown category " + cid)
    return st.page([n for n in st.news if cid in (None, n["cat"])], p["page"], st.news_item)


def news_detail(st, p):
    n = st.article.get(p.get("id", ""))
    return {"status": 1, "data": st.detail(n)} if n else fail("Not found")


def stations(st, p):
    tid = p.get("type") or p.get("get_stations_by_type")
    if not tid:
        return fail("type is required")
    if tid not in {t["id"] for t in st.d["types"]}:
        return fail("Unknown type " + tid)
    return {"status": 1, "data": [st.station(s) for s in st.d["stations"] if s["type_id"] == tid]}


API = {"/music/apis/ebook/index.php": settings, "/music/apis/ebook/categories.php": categories,
       "/music/apis/ebook/home.php": home, "/music/apis/ebook/books.php": books,
       "/music/apis/ebook/update_view.php": update_view, "/music/apis/ebook/report.php": report,
       "/apis/radio/news.php": news, "/apis/radio/news_detail.php": news_detail,
       "/apis/radio/v1/stations.php": stations}


# ---- generated files ----

def png(path, w=64, h=64):
    rgb = hashlib.md5(path.encode()).digest()[:3]
    chunk = lambda tag, data: struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data))
    raw = (b"\x00" + rgb * w) * h
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def pdf(st, b):
    """A real PDF with one page per book page; each page carries the title, author and page number."""
    def esc(s):  # Helvetica has no Khmer: keep Latin-1 text only, then escape for a PDF string
        s = re.sub(r"\s*\(\s*\)|\s+(?=\s)", "", "".join(c for c in s if ord(c) < 256))
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    n, kids = b["pages"], " ".join("%d 0 R" % (4 + 2 * i) for i in range(b["pages"]))
    objs = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type/Pages /Kids [%s] /Count %d >>" % (kids, n),
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    for i in range(1, n + 1):
        text = ("BT /F1 22 Tf 72 720 Td (%s) Tj ET\nBT /F1 12 Tf 72 690 Td (by %s) Tj ET\n"
                "BT /F1 12 Tf 72 660 Td (%s) Tj ET\nBT /F1 10 Tf 72 60 Td (Page %d of %d) Tj ET\n"
                % (esc(b["title"]), esc(st.authors[b["author"]]["name"]), esc(b["desc"]), i, n)).encode("latin-1")
        objs.append("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> "
                    "/Contents %d 0 R >>" % (5 + 2 * (i - 1)))
        objs.append(b"<< /Length %d >>\nstream\n" % len(text) + text + b"endstream")
    out, offsets = bytearray(b"%PDF-1.4\n%\xe2\xe3\xcf\xd3\n"), []
    for k, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n" % k + (o if isinstance(o, bytes) else o.encode("latin-1")) + b"\nendobj\n"
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + b"".join(b"%010d 00000 n \n" % o for o in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return bytes(out)


MP3 = (b"\xff\xfb\x90\xc4" + b"\x00" * 413) * 4  # four silent MPEG-1 Layer III frames, 128 kbps 44.1 kHz
TS = (b"\x47\x1f\xff\x10" + b"\xff" * 184) * 4  # four MPEG-TS null packets
M3U8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:10.0,\nseg0.ts\n#EXT-X-ENDLIST\n"


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    store = None

    def log_message(self, fmt, *args):
        if os.environ.get("API_STUB_LOG"):
            sys.stderr.write("API stand-in: " + fmt % args + "\n")

    def send(self, code, body, ctype="application/json; charset=utf-8"):
        if isinstance(body, (dict, list)):
            body = json.dumps(body, ensure_ascii=False)
        if isinstance(body, str):
            body = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def do_POST(self):
        self.handle_any()

    def do_GET(self):
        self.handle_any()

    def do_HEAD(self):
        self.handle_any()

    def handle_any(self):
        st, url = self.store, urlsplit(self.path)
        params = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            body = self.rfile.read(length).decode("utf-8", "replace")
            params.update({k: v[-1] for k, v in parse_qs(body, keep_blank_values=True).items()})
        path = url.path
        if path in API:
            if params.get("access_key") != st.d["access_key"]:
                return self.send(200, fail("Invalid access key"))
            try:
                params["page"] = int(params.get("page") or 1)
                if params["page"] < 1:
                    raise ValueError
            except ValueError:
                return self.send(200, fail("Invalid page"))
            return self.send(200, API[path](st, params))
        rel = path.lstrip("/")
        if path == "/apis/radio/media.php" or FB.match(rel):
            return self.media(params.get("station", ""), rel)
        m = re.fullmatch(r"/files/books/([^/]+)\.pdf", path)
        if m and m.group(1) in st.book:
            return self.send(200, pdf(st, st.book[m.group(1)]), "application/pdf")
        if path.startswith("/images/"):
            return self.send(200, png(path), "image/png")
        if rel in st.audio:
            return self.send(200, MP3, "audio/mpeg")
        m = re.fullmatch(r"/tv/([^/]+)/(index\.m3u8|seg0\.ts)", path)
        if m and st.stations.get(m.group(1), {}).get("url") == "tv/%s/index.m3u8" % m.group(1):
            return self.send(200, M3U8, "application/vnd.apple.mpegurl") if m.group(2) == "index.m3u8" else self.send(200, TS, "video/mp2t")
        m = re.fullmatch(r"/news/([^/]+)", path)
        if m and m.group(1) in st.article:
            d = st.detail(st.article[m.group(1)])
            page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>%s</title></head><body><h1>%s</h1>\n%s\n</body></html>"
            return self.send(200, page % (html.escape(d["post_title"]), html.escape(d["post_title"]), d["post_content"]), "text/html; charset=utf-8")
        if path == "/_reports":  # test aid: the reports stored so far
            with st.lock:
                return self.send(200, {"status": 1, "data": list(st.reports)})
        self.send(404, fail("Not found"))

    def media(self, station_id, rel):
        """Podcast media of a station, or a Facebook video link resolved to a playable url (header type: android)."""
        st = self.store
        if self.headers.get("type") != "android":
            return self.send(400, fail("Missing header type: android"))
        fb = FB.match(rel)
        if fb:
            if rel not in st.fb:
                return self.send(404, fail("Unknown video"))
            return self.send(200, {"url": st.u("media/fb-%s.mp3" % fb.group(1)), "Json": []})
        entries = st.d["media"].get(station_id)
        if entries is None:
            return self.send(404, fail("Unknown station " + station_id))
        return self.send(200, {"status": 1, "url": st.u(entries[0]["link"]) if entries else "",
                               "Json": [{"station_id": e["id"], "title": e["title"], "link": st.u(e["link"])} for e in entries]})


def main():
    if len(sys.argv) < 2:
        sys.exit("usage: server.py PORT [DATA_FILE]")
    data = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
    Handler.store = Store(data)
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    server.daemon_threads = True
    Handler.store.base = "http://127.0.0.1:%d/" % server.server_address[1]
    print("API stand-in on " + Handler.store.base, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
