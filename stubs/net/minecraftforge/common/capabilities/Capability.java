// Stand-in for Forge 47 (stubs/): a capability, compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
