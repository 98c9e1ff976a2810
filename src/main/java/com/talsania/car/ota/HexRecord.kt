/*
 * Holds the decoded fields of one HEX line. Its type flags and checksum validity are computed from
 * those fields on every access. HexParser keeps only records where isValid is true, and uses the
 * flags to decide how each record affects the address map.
 */
package com.talsania.car.ota

/**
 * Represents a single record in an Intel HEX file.
 *
 * Intel HEX format:
 * ```
 * :LLAAAARRDD...CC
 * ```
 *
 * Where:
 * - `:` = Start code (1 char)
 * - `LL` = Data length (1 byte)
 * - `AAAA` = Address (4 hex chars = 2 bytes)
 * - `RR` = Record type (1 byte)
 * - `DD...` = Data bytes (LL bytes, each 2 hex chars)
 * - `CC` = Checksum (1 byte)
 *
 * Record Types:
 * - 00 = Data record
 * - 01 = End of File
 * - 02 = Extended Segment Address
 * - 03 = Start Segment Address
 * - 04 = Extended Linear Address
 * - 05 = Start Linear Address
 */
class HexRecord(
    val address: Int,
    val recordType: Int,
    val data: ByteArray,
    val checksum: Int
) {
    /**
     * Recomputes the checksum each time it is read; nothing is cached.
     */
    val isValid: Boolean
        get() = validateChecksum()

    val isDataRecord: Boolean
        get() = recordType == 0

    val isEndOfFile: Boolean
        get() = recordType == 1

    /**
     * Types 2 and 4 set this flag, and HexParser uses it to update the high address bits.
     */
    val isExtendedAddress: Boolean
        get() = recordType == 2 || recordType == 4

    val isStartAddress: Boolean
        get() = recordType == 3

    private fun validateChecksum(): Boolean {
        // Adds the length, both address bytes, the type and each data byte. Adding the checksum
        // must give 0 mod 256. For data 02 33 7A at address 0x0030, the sum is 0xE2, and adding
        // 0x1E gives 0x100, which masks to 0.
        var sum = data.size + (address shr 8) + (address and 0xFF) + recordType
        for (byte in data) {
            sum += byte.toInt() and 0xFF
        }
        sum = (sum + checksum) and 0xFF
        return sum == 0
    }
}
