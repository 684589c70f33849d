#!/usr/bin/env python3
"""Writes src/main/res/raw/sd_start.wav: a quarter second of 880 Hz, 8 kHz mono 16-bit, fading out."""
import math
import struct
import wave

RATE = 8000
COUNT = RATE // 4
with wave.open("src/main/res/raw/sd_start.wav", "wb") as out:
    out.setnchannels(1)
    out.setsampwidth(2)
    out.setframerate(RATE)
    out.writeframes(b"".join(
        struct.pack("<h", int(12000 * (1 - i / COUNT) * math.sin(2 * math.pi * 880 * i / RATE)))
        for i in range(COUNT)))
