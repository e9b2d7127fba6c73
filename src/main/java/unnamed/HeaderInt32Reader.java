/*
 * Reads one 4-byte field, at byte 28 of the table entry chosen by keySize, in the header's byte
 * order, and stores what ctx.read returns in the inherited value.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HeaderInt32Reader extends BinaryFile.Entry {

	public HeaderInt32Reader(BinaryFileReader ctx, BinaryFile.Header headerInfo, int keySize) throws IOException {
		ByteBuffer buffer = ByteBuffer.allocate(4);

		buffer.order(headerInfo.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		// For example, tableOffset 64, entrySize 40 and keySize 2 give position 64 + 80 + 28 =
		// 172.
		value = ctx.read(buffer, headerInfo.tableOffset + (headerInfo.entrySize * keySize) + 28L);
	}

}
