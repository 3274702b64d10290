package stubserver

/**
 * Tests only: puts a package for a day into a customer's record in the stand-in's memory. No
 * request the app can make does that (the stand-in grants no package); a test that plays premium
 * content sets its customer up with this.
 */
fun StubServer.givePackage(customerId: Int, packageId: Int) = synchronized(this) {
    val p = need("packages", "ID", packageId, "Package")
    StubServer.arr(byId("customers", "Id", customerId), "Packages").add(
        StubServer.o("PackageId", packageId, "Name", StubServer.sv(p, "PackageName"), "Price", StubServer.iv(p, "Price"),
            "ValidFrom", StubServer.now(), "ValidTo", StubServer.now() + 86400)
    )
}
