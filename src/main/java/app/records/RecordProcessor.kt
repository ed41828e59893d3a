/*
 * Implements RecordOps.prepare: it calls step1, then step2 on step1's result, reads the label, and
 * returns the record object it was given.
 */
package app.records

import java.util.Objects
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RecordProcessor : RecordOps {

    val logger: Logger = LoggerFactory.getLogger(RecordProcessor::class.java)

    override fun prepare(record: Record): Record {
        // The decoded text is not used any further
        StringDecoder.decode1(
            "2'Sk\u0014=YNW",
            (KeyMaskD.keyD() xor 0xc160dcc3.toInt()).toChar(),
            (KeyMaskC.keyC() xor 0xb61971f9.toInt()).toChar(),
            (0x478fad18 xor KeyMaskB.keyB()).toChar()
        )
        record.step1().step2()
        Objects.toString(record.label())
        // Returns the record that was passed in, not the value that step2 returned.
        return record
    }
}
