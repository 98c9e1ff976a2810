/*
 * Turns Intel HEX text into fixed-size flash blocks through a pipeline: parseHexFile, then
 * convertToBinaryMap, then processBootloaderDataAtBase, then convertTo128ByteBlocks. Between steps
 * the image is a sparse sorted map from absolute address to byte value (0..255), where any address
 * that is absent is treated as 0xFF. Record order matters, because the extended-address state
 * carries from one record to the next.
 */
package com.talsania.car.ota

/**
 * Parser for Intel HEX format files.
 */
object HexParser {

    /**
     * Parse a complete HEX file content into a list of records.
     * Malformed lines and records with a bad checksum are skipped.
     *
     * @param hexContent The full content of the HEX file as a string
     * @return List of parsed HexRecord objects
     */
    fun parseHexFile(hexContent: String): List<HexRecord> {
        val records = mutableListOf<HexRecord>()
        // Splitting on "\n" leaves a trailing "\r" on CRLF files; the trim below removes it.
        val lines = hexContent.split("\n")

        for (line in lines) {
            val trimmedLine = line.trim()
            if (trimmedLine.isEmpty() || !trimmedLine.startsWith(":")) {
                continue
            }

            try {
                val record = parseHexLine(trimmedLine)
                // Records that fail the checksum are dropped. Their bytes then become 0xFF-filled
                // gaps, and a dropped extended record leaves the earlier high address in force.
                if (record.isValid) {
                    records.add(record)
                }
            } catch (e: Exception) {
                // Skip lines that cannot be parsed
            }
        }

        return records
    }

    /**
     * Parse a single line of Intel HEX format.
     *
     * Format: :LLAAAARRDD...CC
     *   : = Start code
     *   LL = Data length (1 byte, hex)
     *   AAAA = Address (2 bytes, hex)
     *   RR = Record type (1 byte, hex)
     *   DD... = Data (LL bytes, hex)
     *   CC = Checksum (1 byte, hex)
     *
     * @param line A single line from the HEX file
     * @return Parsed HexRecord object
     * @throws IllegalArgumentException if the line format is invalid
     */
    private fun parseHexLine(line: String): HexRecord {
        if (!line.startsWith(":")) {
            throw IllegalArgumentException("Invalid hex line format")
        }

        val hexString = line.substring(1) // Remove ':'

        // Eight characters cover only the header. A record with no checksum characters still fails
        // at the toInt below and is skipped by the caller.
        if (hexString.length < 8 || hexString.length % 2 != 0) {
            throw IllegalArgumentException("Invalid hex line length")
        }

        // Parse header fields
        val dataLength = hexString.substring(0, 2).toInt(16)
        val address = hexString.substring(2, 6).toInt(16)
        val recordType = hexString.substring(6, 8).toInt(16)

        // Parse data bytes
        val data = ByteArray(dataLength)
        for (i in 0 until dataLength) {
            val byteHex = hexString.substring(8 + i * 2, 8 + i * 2 + 2)
            // Values above 0x7F wrap to negative bytes; every consumer masks with 0xFF to recover
            // 0..255.
            data[i] = byteHex.toInt(16).toByte()
        }

        // Parse checksum
        val checksumStart = 8 + dataLength * 2
        // Everything after the data is read as the checksum. For ":0300300002337A1E" this gives
        // length 3, address 0x0030, type 0, data 02 33 7A and checksum 0x1E.
        val checksum = hexString.substring(checksumStart).toInt(16)

        return HexRecord(address, recordType, data, checksum)
    }

    /**
     * Convert HEX records to a binary data map with sparse storage.
     *
     * Uses the extended address records to calculate full physical addresses:
     * - Type 04 (linear) sets: high16 = ((data[0] << 8) | data[1]) << 16
     * - Type 02 (segment) sets: high16 = ((data[0] << 8) | data[1]) << 4
     * - Data record adds: full_addr = high16 + record.address
     *
     * @param records List of parsed HEX records
     * @return Map of full physical address to byte value
     */
    fun convertToBinaryMap(records: List<HexRecord>): Map<Int, Int> {
        // The map keeps its keys ascending, and the block conversion relies on that ordering.
        val binaryMap = sortedMapOf<Int, Int>() // TreeMap for sorted keys
        // Starts at 0, so data records that come before any extended record keep their plain
        // 16-bit address.
        var high16 = 0

        for (record in records) {
            when {
                record.isExtendedAddress -> {
                    // Set extended address high 16 bits from the first 2 data bytes: [high_byte, low_byte]
                    if (record.data.size >= 2) {
                        // Data 00 01 yields 0x0001: a type-04 record makes high16 0x10000, a
                        // type-02 record 0x10. Records with fewer than two data bytes leave
                        // high16 unchanged.
                        high16 = ((record.data[0].toInt() and 0xFF) shl 8) or
                                (record.data[1].toInt() and 0xFF)
                        high16 = high16 shl (if (record.recordType == 4) 16 else 4)
                    }
                }

                record.isDataRecord -> {
                    // Calculate full physical address: extended base + record_address
                    val fullAddress = high16 + record.address

                    // Store each byte in the map using its full address
                    for (i in record.data.indices) {
                        // When records overlap, the later record overwrites earlier bytes at the
                        // same address.
                        binaryMap[fullAddress + i] = record.data[i].toInt() and 0xFF
                    }
                }

                // Ignore other record types (EOF, Start Address)
            }
        }

        return binaryMap
    }

    /**
     * Copy the first 3 bytes (addresses 0x0000-0x0002) to the application base address
     * and drop everything below that address.
     *
     * @param binaryMap The binary data map with full physical addresses
     * @param appBaseAddressBytes Application base address in bytes
     * @return Modified binary data with the first 3 bytes at app_base
     */
    fun processBootloaderDataAtBase(
        binaryMap: Map<Int, Int>,
        appBaseAddressBytes: Int
    ): Map<Int, Int> {
        // Works on a copy, so the caller's map is never modified.
        val result = sortedMapOf<Int, Int>()
        result.putAll(binaryMap)

        // Extract first 3 bytes at addresses 0x0000-0x0002 (where valid_len is probably placed)
        val validLenBytes = IntArray(3)
        for (i in 0..2) {
            val address = i
            // Addresses 0..2 that are missing default to 0xFF, the same value used for gap fill.
            validLenBytes[i] = binaryMap[address] ?: 0xFF
        }

        // Place these 3 bytes at application base address
        for (i in 0..2) {
            val address = appBaseAddressBytes + i
            // Overwrites any bytes already at base, base+1 and base+2.
            result[address] = validLenBytes[i]
        }

        // Remove all data before app_base address
        val filtered = sortedMapOf<Int, Int>()
        for ((address, byte) in result) {
            // Drops everything below the base, including the original bytes at 0..2. With a base
            // of 0, the three bytes are copied onto themselves and nothing is dropped.
            if (address >= appBaseAddressBytes) {
                filtered[address] = byte
            }
        }

        return filtered
    }

    /**
     * Convert binary map to 128-byte blocks.
     *
     * - Blocks aligned to 128-byte boundaries
     * - Gaps filled with 0xFF
     * - Every byte is XORed with the key, if one is given
     *
     * @param binaryMap The binary data map with full physical addresses
     * @param appBaseAddressBytes Application base address in bytes (default 0x1000)
     * @param xorKey XOR key for scrambling (e.g., 0xAA), or null if not XOR
     * @return List of 128-byte data blocks with addresses relative to app base
     */
    fun convertTo128ByteBlocks(
        binaryMap: Map<Int, Int>,
        appBaseAddressBytes: Int = 0x1000,
        xorKey: Int? = null
    ): List<HexDataBlock> {
        // Sorted here because the parameter is a plain Map, so its key order is not guaranteed.
        val absoluteAddresses = binaryMap.keys.sorted()

        if (absoluteAddresses.isEmpty()) {
            return emptyList()
        }

        val absStart = absoluteAddresses.first()
        val absEnd = absoluteAddresses.last()

        val blocks = mutableListOf<HexDataBlock>()
        val blockSize = 128

        // Rounds the start down to a 128-byte boundary. If the first address is 0x1003 and the
        // last is 0x1105, blocks start at 0x1000, 0x1080 and 0x1100: three blocks, with the last
        // one padded past 0x1105.
        var blockAddr = (absStart / blockSize) * blockSize

        while (blockAddr <= absEnd) {
            val blockData = ByteArray(blockSize)

            for (offset in 0 until blockSize) {
                // Gaps take 0xFF before the XOR is applied, so with key 0xAA an unmapped byte
                // becomes 0x55.
                var byteVal = binaryMap[blockAddr + offset] ?: 0xFF
                if (xorKey != null) {
                    // Only the low 8 bits of the key are used.
                    byteVal = byteVal xor (xorKey and 0xFF)
                }
                blockData[offset] = byteVal.toByte()
            }

            // Relative to the base: a block at 0x1080 with base 0x1000 gets address 0x0080. A
            // block that lies below the base gets a negative address.
            val outputAddr = blockAddr - appBaseAddressBytes
            blocks.add(
                HexDataBlock(
                    outputAddr,
                    blockData
                )
            )

            blockAddr += blockSize
        }

        return blocks
    }
}
