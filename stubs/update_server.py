#!/usr/bin/env python3
"""Stand-in for the app's update server, which can't be had here.

    python3 stubs/update_server.py PORT CHANNEL=VERSION:APPNAME ...

GET /api_name.php?code=C answers {"has":"1","version":V,"appname":A} when C is one of the
channels it was started with, and {"has":"0"} otherwise."""
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import urlparse, parse_qs

channels = dict((c, v.split(":", 1)) for c, v in (a.split("=", 1) for a in sys.argv[2:]))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/api_name.php":
            self.send_error(404)
            return
        code = parse_qs(url.query).get("code", [""])[0]
        answer = {"has": "0"}
        if code in channels:
            answer = {"has": "1", "version": channels[code][0], "appname": channels[code][1]}
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
