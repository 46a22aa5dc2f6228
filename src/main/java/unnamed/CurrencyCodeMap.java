/*
 * Fixed lookup from zero-padded four-digit ISO 4217 numeric currency codes to their three-letter
 * codes, e.g. "0840" gives "USD"; any other key returns null from get.
 */
package unnamed;

import java.util.HashMap;

public final class CurrencyCodeMap extends HashMap<String, String> {
    public CurrencyCodeMap() {
        put("0156", "CNY"); // "人民币"
        put("0036", "AUD"); // "澳大利亚元"
        put("0978", "EUR"); // "欧元"
        put("0826", "GBP"); // "英镑"
        put("0356", "INR"); // "印度卢比"
        put("0392", "JPY"); // "日元"
        put("0410", "KRW"); // "韩元"
        put("0840", "USD"); // "美元"
    }
}
