/*
 * Presents bytes spread over several arrays as one ByteString without joining them. The first
 * segments.size slots of directory hold each segment's cumulative end offset, and the second half
 * holds each segment's start position inside its own array. Every indexed method walks the
 * segments using these two numbers. Text, base64 and lowercase conversions copy everything into a
 * flat array first, while equality, hashing, digesting and writing to a buffer work segment by
 * segment.
 */
package bytestring

import bytestringinternal.SegmentIndex
import java.security.MessageDigest
import kotlin.math.min

/**
 * The parent gets an empty array; the content lives only in segments and directory.
 */
internal class SegmentedByteString(
    @Transient internal val segments: Array<ByteArray>,
    @Transient internal val directory: IntArray
) : ByteString(ByteString.emptyData()) {
    override fun base64(): String = asByteString().base64()

    private fun asByteString() = ByteString(toByteArrayCopy())

    override fun utf8(): String = asByteString().utf8()

    /**
     * The last cumulative offset is the total length.
     */
    override fun getSize(): Int = directory[segments.size - 1]

    override fun asByteArray(): ByteArray = toByteArrayCopy()

    /**
     * Example: segments of 3 and 4 bytes starting at positions 2 and 0 give directory [3, 7, 2,
     * 0]. Index 5 falls in segment 1, which has offset 3 and position 0, so element 2 of that
     * segment is read.
     */
    override fun getByte(index: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)

        val segment = SegmentIndex.segmentOf(this, index)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]

        return segments[segment][index - segmentOffset + segmentPos.toInt()]
    }

    override fun toAsciiLowercase() = asByteString().toAsciiLowercase()

    /**
     * Returns false instead of throwing when this range is out of bounds; bounds on other are left
     * to other.rangeEquals. Each pass compares the part of the range inside one segment. With
     * directory [3, 7, 2, 0], offset 2 and byteCount 4 compare 1 byte from position 4 of segment
     * 0, then 3 bytes from position 0 of segment 1. A byteCount of zero returns true.
     */
    override fun rangeEquals(
        offset: Int,
        other: ByteString,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        if (offset < 0 || offset > size - byteCount) return false

        val end = offset + byteCount
        var s = SegmentIndex.segmentOf(this, offset)
        var index = offset
        var otherIndex = otherOffset

        loop@ while (index < end) {
            val segOff = if (s == 0) 0 else directory[s - 1]
            val segLimit = directory[s] - segOff
            val segPos = directory[segments.size + s]

            val segmentOffset = segPos + (index - segOff)
            val len = min(end, segOff + segLimit) - index
            if (!other.rangeEquals(otherIndex, segments[s], segmentOffset, len)) {
                return false
            }

            otherIndex += len
            index += len
            ++s
        }

        return true
    }

    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        // Unlike the ByteString overload, both sides are bounds-checked here, because the array is
        // compared directly.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }

        val end = offset + byteCount
        var s = SegmentIndex.segmentOf(this, offset)
        var index = offset
        var otherIndex = otherOffset

        loop@ while (index < end) {
            val segOff = if (s == 0) 0 else directory[s - 1]
            val segLimit = directory[s] - segOff
            val segPos = directory[segments.size + s]

            val segmentOffset = segPos + (index - segOff)
            val len = min(end, segOff + segLimit) - index
            if (!arrayRangeEquals(segments[s], segmentOffset, other, otherIndex, len)) {
                return false
            }

            otherIndex += len
            index += len
            ++s
        }

        return true
    }

    /**
     * Appends slices that share the segment arrays to the buffer's circular segment list, then
     * grows the buffer's size by byteCount; no bounds check is made here.
     */
    override fun write(buffer: JsonParser, offset: Int, byteCount: Int) {
        val end = offset + byteCount
        var s = SegmentIndex.segmentOf(this, offset)
        var index = offset

        loop@ while (index < end) {
            val segOff = if (s == 0) 0 else directory[s - 1]
            val segLimit = directory[s] - segOff
            val segPos = directory[segments.size + s]

            val segSize = segPos + (index - segOff)
            val len = min(end, segOff + segLimit) - index

            // Shares the segment's bytes with the buffer instead of copying them
            val s1 = Segment(segments[s], segSize, segSize + len, true, false)
            // An empty buffer gets a one-element ring that points to itself; otherwise the slice
            // is pushed after the tail, head.prev.
            if (buffer.head == null) {
                s1.prev = s1
                s1.next = s1.prev
                buffer.head = s1
            } else {
                buffer.head!!.prev!!.push(s1)
            }
            index += len
            ++s
        }

        buffer.setSize(buffer.size() + byteCount)
    }

    /**
     * Here segmentLimit holds the start position inside the segment array and segmentOffset holds
     * the cumulative end, so segmentSize is that end minus the previous end.
     */
    internal fun toByteArrayCopy(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0

        var s = 0
        val segments = segments.size
        var segmentPos = 0
        while (s < segments) {
            val segmentLimit = directory[segments + s]
            val segmentOffset = directory[s]
            val segmentSize = segmentOffset - segmentPos

            this.segments[s].copyInto(result, resultPos, segmentLimit, segmentLimit + segmentSize)

            resultPos += segmentSize
            segmentPos = segmentOffset
            ++s
        }

        return result
    }

    /**
     * Content equality with any ByteString of the same size, whatever its layout.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is ByteString && other.size == size &&
            rangeEquals(0, other, 0, size)
    }

    /**
     * The hash is cached in hash, with 0 meaning not yet computed, so a content hash of 0 is
     * recomputed on every call. Bytes are folded as 31 * result + byte, starting from 1 and going
     * in order across the segments.
     */
    override fun hashCode(): Int {
        var result = hash
        if (result != 0) return result

        result = 1
        var s = 0
        val segments = segments.size
        var segmentOffset = 0
        while (s < segments) {
            val segmentPos = directory[segments + s]
            val segmentLimit = directory[s]
            val segment = this.segments[s]
            for (i in segmentPos until segmentPos + (segmentLimit - segmentOffset))
                result = 31 * result + segment[i]
            ++s
            segmentOffset = segmentLimit
        }

        hash = result
        return result
    }

    /**
     * Feeds each segment slice to MessageDigest in order, so no flat copy is made; an unknown
     * algorithm name throws NoSuchAlgorithmException.
     */
    override fun digest(algorithm: String): ByteString {
        val digest = MessageDigest.getInstance(algorithm)
        var s = 0
        val segments = segments.size
        var segmentOffset = 0
        while (s < segments) {
            val segmentPos = directory[segments + s]
            val segmentLimit = directory[s]
            digest.update(this.segments[s], segmentPos, segmentLimit - segmentOffset)
            ++s
            segmentOffset = segmentLimit
        }

        val digestBytes = digest.digest()
        return ByteString(digestBytes)
    }

    override fun toString() = asByteString().toString()
}
