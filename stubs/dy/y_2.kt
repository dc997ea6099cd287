// Stand-in for okio's SegmentedByteString under its obfuscated name (okio's own keeps these internal):
// e the segments, f the directory (each segment's end offset, then its position) (app/util/AppUtils).
package dy

class y_2(val e: Array<ByteArray>, val f: IntArray)
