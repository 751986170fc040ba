package jp.co.cydelix.nms.ncl.checker;

/**
 * How a PartsAction compares the polled value with its own.
 */
public interface RangeCompareSign {
	int EQUAL = 0;
	int NOT_EQUAL = 1;
}
