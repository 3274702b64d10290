/*
 * Builds a string map of paging parameters, keeping typed copies of the page index, page size and
 * ordering in properties. Their string forms go under the keys "PageIndex", "PageSize" and
 * "orderBy". The constructors and setters write both copies, so the two stay in step only when
 * changed through them. The other methods pass straight through to HashMap.
 */
package app.query

class PageQuery : HashMap<String, String> {
    var pageIndex: Int = 0
        get() = field
        private set

    var pageSize: Int = 0
        get() = field
        private set

    var orderBy: String? = null
        private set

    constructor(pageSize: Int) {
        this.pageSize = pageSize
        this.put("PageSize",pageSize.toString())
    }
    /**
     * PageQuery(20, 3) yields {PageSize=20, PageIndex=3}, whereas PageQuery(20) leaves PageIndex
     * out of the map even though pageIndex reads 0.
     */
    constructor(pageSize: Int, pageIndex: Int): this(pageSize) {
        this.pageIndex = pageIndex
        this.put("PageIndex",pageIndex.toString())
    }
    fun setPageIndex(value: Int) {
        this.pageIndex = value
        this.put("PageIndex",value.toString())
    }
    fun setPageSize(value: Int) {
        this.pageSize = value
        this.put("PageSize",value.toString())
    }
    fun setOrderBy(value: String?) {
        this.orderBy = value
        // A null value is stored as the text "null", because toString is called on the nullable
        // String.
        this.put("orderBy",value.toString())
    }
    fun count(): Int { return super.size }
    fun hasKey(key: String): Boolean { return super.containsKey(key) }
    fun hasValue(value: String): Boolean { return super.containsValue(value) }
    fun keyItems(): MutableSet<String> { return super.keys }
    fun valueItems(): MutableCollection<String> { return super.values }
    fun entryItems(): MutableSet<MutableMap.MutableEntry<String, String>>
    { return super.entries }
    fun findValue(key: String): String? { return super.get(key) }
    /**
     * The fallback is returned only when the key is absent.
     */
    fun getOrFallback(key: String, defaultValue: String): String { return super.getOrDefault(key, defaultValue) }
    fun removeByKey(key: String):String? { return super.remove(key) }
    fun removeEntry(key: String, value: String): Boolean { return super.remove(key, value) }

}
