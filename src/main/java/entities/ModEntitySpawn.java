/*
 * Declares an empty class with no fields, methods or constructors.
 */
package entities;

public class ModEntitySpawn {
};
