/*
 * Runs one firmware update through the car's bootloader (DfuProtocol frames over OtaBleManager):
 * read the boot info, turn the Intel HEX file into 128-byte blocks for the application area
 * (HexParser, XOR key from the boot info), erase the application area, program every block and
 * reset the MCU. Every frame must be answered with status OK; the first one that is not ends the
 * update. Progress runs from 0 to 100 over the programmed blocks.
 */
package com.talsania.car.ota

class DfuUpdater(
    private val manager: OtaBleManager,
    private val log: (String) -> Unit,
    private val progress: (Double) -> Unit,
    private val bootInfo: (String) -> Unit
) {
    companion object {
        /** Application base when the boot info names no boot flash size (HexParser's default). */
        private const val DEFAULT_APP_BASE = 0x1000
        private const val RESPONSE_TIMEOUT_MS = 3000L
        private const val ERASE_TIMEOUT_MS = 10000L
    }

    suspend fun updateFirmware(fileName: String, bytes: ByteArray): Boolean {
        if (!manager.isConnected) {
            log("Device not connected")
            return false
        }
        log("Firmware file: $fileName (${bytes.size} bytes)")
        val records = HexParser.parseHexFile(String(bytes, Charsets.US_ASCII))
        if (records.none { it.isDataRecord }) {
            log("No valid Intel HEX data in $fileName")
            return false
        }
        progress(0.0)

        val infoResponse = send(DfuProtocol.DFU_CMD_CONNECT, 0) ?: return false
        val info = DfuProtocol.parseBootInfo(infoResponse) ?: run {
            log("Empty boot info")
            return false
        }
        bootInfo(info.formattedInfo)
        log("Boot info: ${info.summaryInfo}")

        val base = info.appStartAddress ?: DEFAULT_APP_BASE
        val xorKey = DfuProtocol.computeXorKeyFromBootInfo(info.rawInfo, log)
        val image = HexParser.processBootloaderDataAtBase(HexParser.convertToBinaryMap(records), base)
        val blocks = HexParser.convertTo128ByteBlocks(image, base, xorKey)
        log("${blocks.size} blocks, app base 0x${base.toString(16).uppercase()}, XOR key ${xorKey?.let { "0x%02X".format(it) } ?: "none"}")

        send(DfuProtocol.DFU_CMD_ERASE, 0, timeoutMs = ERASE_TIMEOUT_MS) ?: return false
        log("Application area erased")
        blocks.forEachIndexed { index, block ->
            send(DfuProtocol.DFU_CMD_PROGRAM, block.address, block.data) ?: return false
            progress((index + 1) * 100.0 / blocks.size)
        }
        log("${blocks.size} blocks programmed")

        send(DfuProtocol.DFU_CMD_REBOOT, 0) ?: return false
        log("MCU reset, update finished")
        return true
    }

    /** Sends one bootloader frame; returns its reply, or null (logged) on no reply or an error status. */
    private suspend fun send(
        cmd: Int,
        addr: Int,
        data: ByteArray = ByteArray(0),
        timeoutMs: Long = RESPONSE_TIMEOUT_MS
    ): DfuResponse? {
        val name = DfuProtocol.commandName(cmd)
        // A reply is 40 ST LEN, LEN data bytes, 24 CS: complete at LEN + 5 bytes.
        val reply = manager.request(DfuProtocol.buildCommand(cmd, addr, data.size, data), timeoutMs) {
            it.size >= 3 && it.size >= (it[2].toInt() and 0xFF) + 5
        }
        if (reply == null) {
            log("$name: no reply")
            return null
        }
        val response = DfuProtocol.parseResponse(reply, log)
        if (!response.isOk) {
            log("$name at 0x${addr.toString(16).uppercase()} failed: ${response.statusText}")
            return null
        }
        return response
    }
}
